function greet() {
    document.getElementById("message").textContent = "Hello from JavaScript!";
}
